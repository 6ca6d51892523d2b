/*
 * Stand-in for the host framework's batch sequence ID creator.
 */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankBatchSeqIDCreator {
}
