/*
 * Contract for opening this page's filter when the host asks.
 */
package com.obvitec.cpt.ui.parentcenter;

public interface MySubAgentsHostFilterable {

    void openFilterFromHost();
}
