package com.obvitec.cpt.event;

/**
 * KYC documents have been submitted.
 */
public class KycSubmitEvent {
}
