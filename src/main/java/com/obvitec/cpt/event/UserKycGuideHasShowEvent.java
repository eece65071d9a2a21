package com.obvitec.cpt.event;

/**
 * The KYC guide has been shown to the user.
 */
public class UserKycGuideHasShowEvent {
}
