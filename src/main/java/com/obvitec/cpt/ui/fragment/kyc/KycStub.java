/*
 * Empty final class with no fields or methods.
 */
package com.obvitec.cpt.ui.fragment.kyc;

public final class KycStub {
}
