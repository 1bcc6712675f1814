/*
 * Empty model class with no fields or methods of its own.
 */
package com.quatavel.icamback.absent_failed_defence.model;

public class RCCModel {
}
