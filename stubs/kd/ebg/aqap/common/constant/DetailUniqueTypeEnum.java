/*
 * Stand-in for the host framework's types of the detail unique rule's fields.
 */
package kd.ebg.aqap.common.constant;

public enum DetailUniqueTypeEnum {
    STRING;

    public String getType() {
        return name();
    }
}
