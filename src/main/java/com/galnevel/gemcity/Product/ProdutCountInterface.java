/*
 * A single-method callback that passes the selected pop-up entry's text to the implementer.
 */
package com.galnevel.gemcity.Product;

/**
 * Shared callback of the quantity pop-up lists: a pick that is not a count (the "More" entry)
 * comes back here, and the host only closes the pop-up.
 */
public interface ProdutCountInterface {
    void onSpinnerClicked(String itemSeleted);
}
