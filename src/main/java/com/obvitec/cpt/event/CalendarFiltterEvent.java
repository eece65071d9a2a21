package com.obvitec.cpt.event;

import java.util.ArrayList;

/**
 * The calendar filter chosen on CalendarFlitterActivity: importance levels in selectedDates and
 * region codes in selectedTypes.
 */
public class CalendarFiltterEvent {
    private ArrayList<String> selectedDates = new ArrayList<>();
    private ArrayList<String> selectedTypes = new ArrayList<>();

    public ArrayList<String> getSelectedDates() {
        return selectedDates;
    }

    public void setSelectedDates(ArrayList<String> selectedDates) {
        this.selectedDates = selectedDates;
    }

    public ArrayList<String> getSelectedTypes() {
        return selectedTypes;
    }

    public void setSelectedTypes(ArrayList<String> selectedTypes) {
        this.selectedTypes = selectedTypes;
    }
}
