/*
 * SAX handler that turns each infosubpage element into a SaxSubPage. It reads the element's first
 * two attributes as integer id and group, and the text of nested key and totalPage elements as
 * strings. The callbacks share two pieces of state: subPage, the entry currently open, and
 * tagName, the element whose text is being read. Results go into a list created at startDocument
 * and returned by getSubPages after parsing.
 */
package com.huawei.android.remotecontroller.helpcenter.parsexml;

import android.text.TextUtils;

import com.huawei.android.remotecontroller.helpcenter.entity.SaxSubPage;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxSubPageParseXml extends DefaultHandler {

    public List<SaxSubPage> saxSubPages;

    public String tagName;

    public SaxSubPage subPage;

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Created anew for each document, so a reused handler starts every parse empty; before any
        // parse getSubPages returns null.
        saxSubPages = new ArrayList<SaxSubPage>(4);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attr) {
        if (TextUtils.isEmpty(qName)) {
            return;
        }

        if ("infosubpage".equals(qName)) {
            subPage = new SaxSubPage();

            // Attributes are read by position, not by name: for <infosubpage a="5" b="2"> the id
            // becomes 5 and the group 2. If the id parses but the group does not, the id stays set
            // and the group is left unset.
            if (attr != null && attr.getValue(0) != null && attr.getValue(1) != null) {
                try {
                    subPage.setId(Integer.parseInt(attr.getValue(0)));
                    subPage.setGroup(Integer.parseInt(attr.getValue(1)));
                } catch (NumberFormatException e) {
                    LogUtils.e("SaxSubPageParseXml", "startElement error");
                }

            }
        }
        this.tagName = qName;
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (TextUtils.isEmpty(qName)) {
            return;
        }

        if ("infosubpage".equals(qName)) {
            // Each closed infosubpage is appended, even when its attributes failed to parse.
            saxSubPages.add(subPage);
        }
        // Clearing the tag here keeps whitespace between elements from being written into the last
        // field read.
        this.tagName = null;
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Each call's text replaces the field value, and SAX may split one element's text across
        // several calls.
        String value = new String(ch, start, length);
        if (this.tagName == null) {
            return;
        }

        if ("key".equals(this.tagName)) {
            subPage.setKey(value);
        } else if ("totalPage".equals(this.tagName)) {
            subPage.setTotalPage(value);
        } else {
            LogUtils.i("SaxSubPageParseXml", "characters nothing");
        }
    }

    public List<SaxSubPage> getSubPages() {
        return saxSubPages;
    }
}
