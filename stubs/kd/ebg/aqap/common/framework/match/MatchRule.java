/*
 * Stand-in for the host framework's detail matching: an element's children as JSON.
 */
package kd.ebg.aqap.common.framework.match;

import com.google.gson.JsonObject;

import org.jdom2.Element;

public class MatchRule {
    public static MatchRule getInstance() {
        return new MatchRule();
    }

    public String getDetailJsonWithStructuredData(Element element) {
        JsonObject json = new JsonObject();
        for (Element child : element.getChildren()) {
            json.addProperty(child.getName(), child.getText());
        }
        return json.toString();
    }
}
