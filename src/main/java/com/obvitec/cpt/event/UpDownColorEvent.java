package com.obvitec.cpt.event;

/**
 * The rise/fall colour setting has changed.
 */
public class UpDownColorEvent {
}
