package com.seldeno.app.data;

/**
 * A test key of the V3 rounds; lists sort by rank, ascending.
 */
public class RcTestRemoteKeyV3 implements Comparable<RcTestRemoteKeyV3> {

    public int functionId;
    public String functionName;
    public String displayName;
    public String pulseData;
    public String remoteIds;
    public int frequency;
    public int rank;

    @Override
    public int compareTo(RcTestRemoteKeyV3 another) {
        return Integer.compare(rank, another.rank);
    }
}
