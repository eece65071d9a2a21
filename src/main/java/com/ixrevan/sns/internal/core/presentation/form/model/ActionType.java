package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * How an action row of a form looks: a normal action, or a dangerous one (e.g. delete).
 */
public enum ActionType {
    NORMAL,
    DANGEROUS
}
