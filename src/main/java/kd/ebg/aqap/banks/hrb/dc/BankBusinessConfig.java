/*
 * The bank's property config, returned by HrbMetaDataImpl. It declares no properties.
 */
package kd.ebg.aqap.banks.hrb.dc;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;

public class BankBusinessConfig extends BankPropertyConfig {
}
