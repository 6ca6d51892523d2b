/*
 * Stand-in for the host framework's detail sequence ID creator.
 */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankDetailSeqIDCreator {
}
