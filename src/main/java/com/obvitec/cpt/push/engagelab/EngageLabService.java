/*
 * Adds no behaviour of its own; everything comes from MTCommonService.
 */
package com.obvitec.cpt.push.engagelab;

import com.engagelab.privates.common.component.MTCommonService;

public final class EngageLabService extends MTCommonService {
}
