package com.obvitec.cpt.event;

/**
 * A U card application has been paid or submitted.
 */
public class UCardApplyEvent {
}
