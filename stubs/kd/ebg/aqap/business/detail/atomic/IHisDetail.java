/*
 * Stand-in for the host framework's query of past days' details.
 */
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail extends IDetail {
}
