/*
 * Supplies request codes by ordinal: READ_DATA gives 0 and DELETE_DATA gives 1.
 */
package com.solnoria.skincare.UTILS;

enum FitActionRequestCode {
    READ_DATA,
    DELETE_DATA
};
