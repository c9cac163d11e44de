/*
 * Declares an empty public class that has no fields or methods.
 */
package com.mk.kolkatafatafat;

public class DataBindingTriggerClass {
}
