/*
 * Empty class with no fields or methods.
 */
package mobile.xinhuamm.model.ui;

public class ServiceResult {
}
