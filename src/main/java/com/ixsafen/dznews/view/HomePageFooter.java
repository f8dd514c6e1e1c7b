/*
 * Empty class with no fields or methods.
 */
package com.ixsafen.dznews.view;

public class HomePageFooter {
}
