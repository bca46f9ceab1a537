/*
 * Empty public class with no fields or methods.
 */
package com.torvirel.phase2.common_package;

public class CommonProjectPage {

}
