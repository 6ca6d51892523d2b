/*
 * Stand-in for the host framework's service exception.
 */
package kd.ebg.egf.common.exception;

public class EBServiceException extends RuntimeException {
    public EBServiceException() {
    }

    public EBServiceException(String message) {
        super(message);
    }
}
