package com.obvitec.cpt.event;

/**
 * The financing account has been loaded or changed.
 */
public class FinancialAccountEvent {
}
