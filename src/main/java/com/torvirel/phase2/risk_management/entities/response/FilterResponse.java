/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.torvirel.phase2.risk_management.entities.response;

public class FilterResponse {
}
