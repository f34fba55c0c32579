package com.seldeno.sdk.ir;

import com.hzy.tvmao.control.RequestUtils;

import java.io.IOException;
import java.io.InputStream;

public class ResourcePaths {
	private String[] names;
	private String[] paths;

	/**
	 * Drops entries whose path is null and keeps names aligned by index. k must be at least as
	 * long as p.
	 */
	public ResourcePaths(String[] k, String[] p) {
		int count = p.length;
		for(int i=0; i<p.length; i++) {
			if(p[i]==null) {
				count--;
			}
		}

		if(count != p.length) {
			names = new String[count];
			paths = new String[count];
			int c = 0;
			for(int i=0; i<p.length; i++) {
				if(p[i] != null) {
					names[c] = k[i];
					paths[c] = p[i];
					c++;
				}
			}
		} else {
			// With no nulls, the caller's arrays are kept, not copied.
			names = k;
			paths = p;
		}
	}

	public String[] getNames() {
		return names;
	}

	/**
	 * If one open fails, the streams already opened are not closed.
	 */
	public InputStream[] openStreams() throws IOException {
		InputStream[] streams = new InputStream[paths.length];
		for (int i=0; i<paths.length; i++) {
			streams[i] = RequestUtils.openInputStream(paths[i]);
		}
		return streams;
	}

}
