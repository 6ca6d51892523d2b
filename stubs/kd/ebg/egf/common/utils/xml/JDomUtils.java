/*
 * Stand-in for the host framework's XML helper, on jdom2.
 */
package kd.ebg.egf.common.utils.xml;

import java.io.ByteArrayInputStream;

import kd.ebg.egf.common.exception.EBServiceException;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {
    public static void addChild(Element parent, Element child) {
        parent.addContent(child);
    }

    public static void addChild(Element parent, String name, String text) {
        parent.addContent(new Element(name).setText(text));
    }

    public static String root2String(Element root, String charset) {
        return new XMLOutputter(Format.getCompactFormat().setEncoding(charset)).outputString(new Document(root));
    }

    public static Element string2Root(String xml, String charset) {
        try {
            return new SAXBuilder().build(new ByteArrayInputStream(xml.getBytes(charset))).getRootElement();
        } catch (Exception e) {
            throw new EBServiceException(e.getMessage());
        }
    }

    public static Element getChildElementNotNull(Element parent, String name) {
        Element child = parent.getChild(name);
        if (child == null) {
            throw new EBServiceException("missing element " + name);
        }
        return child;
    }

    public static String getChildTextNotNull(Element parent, String name) {
        return getChildTextNotNull(parent, name, name);
    }

    public static String getChildTextNotNull(Element parent, String name, String label) {
        String text = parent.getChildText(name);
        if (text == null) {
            throw new EBServiceException("missing element " + label);
        }
        return text;
    }

    public static String getChildText(Element parent, String name) {
        return parent.getChildText(name);
    }
}
