/*
 * Declares a request type that has no fields or methods, so an instance carries no data.
 */
package com.torvirel.phase2.risk_management.entities.request;

public class FilterRequest {
}
