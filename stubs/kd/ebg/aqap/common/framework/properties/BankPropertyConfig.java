/*
 * Stand-in for the host framework's base of a bank's property config.
 */
package kd.ebg.aqap.common.framework.properties;

public abstract class BankPropertyConfig {
}
