package com.ixtatra.fruit.domain.client;

import com.ixtatra.fruit.sortlistview.SortModel;

/**
 * A customer under one label: the same customer row as the customer list.
 */
public class ClientTagItemBean extends SortModel {
}
