/*
 * Stand-in for the host framework's multi-language text.
 */
package kd.ebg.egf.common.framework.lang;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {
    private final String text;

    public MultiLangEnumBridge(String text, String resId, String module) {
        this.text = ResManager.loadKDString(text, resId, module);
    }

    @Override
    public String toString() {
        return text;
    }
}
