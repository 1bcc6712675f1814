/*
 * Holds one private static duration constant, set to 1000.
 */
package com.quatavel.icamback.abstract_structure.animation;

public class MyAnimations {

    private static final int DURATION = 1000;
}
