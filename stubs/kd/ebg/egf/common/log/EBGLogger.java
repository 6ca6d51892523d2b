/*
 * Stand-in for the host framework's logger: hands on to slf4j.
 */
package kd.ebg.egf.common.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EBGLogger {
    private Logger logger;

    public static EBGLogger getInstance() {
        return new EBGLogger();
    }

    public EBGLogger getLogger(Class<?> type) {
        logger = LoggerFactory.getLogger(type);
        return this;
    }

    public void info(String format, Object... arguments) {
        logger.info(format, arguments);
    }

    public void error(String format, Object... arguments) {
        logger.error(format, arguments);
    }
}
