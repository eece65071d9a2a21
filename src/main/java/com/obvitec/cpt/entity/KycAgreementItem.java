/*
 * Describes one agreement entry by title, description and file URL.
 */
package com.obvitec.cpt.entity;

public final class KycAgreementItem {
    /**
     * desc and title are final and fixed by the constructor, while fileUrl alone can be replaced
     * later through setFileUrl.
     */
    private final String desc;
    private String fileUrl;
    private final String title;

    public KycAgreementItem(String title, String desc, String fileUrl) {
        this.title = title;
        this.desc = desc;
        this.fileUrl = fileUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
