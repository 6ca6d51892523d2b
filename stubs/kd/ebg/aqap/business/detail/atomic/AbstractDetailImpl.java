/*
 * Stand-in for the host framework's base of a detail query: set-up hook, paging state.
 */
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractDetailImpl {
    private String currentPage;
    private boolean lastPage;

    public void configFactory(ConnectionFactory factory) {
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isSupportPage() {
        return false;
    }
}
