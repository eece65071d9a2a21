package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel;

/**
 * A navigation step that also exposes a type string and its data.
 */
public interface NavigationItem extends NavigationStep {

    String getType();

    DataTypeModel getNavigationData();

}
