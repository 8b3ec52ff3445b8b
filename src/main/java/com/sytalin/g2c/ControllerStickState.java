/*
 * Last queued stick axes and trigger values for one device; all start at zero.
 */
package com.sytalin.g2c;

class ControllerStickState
{
    float LS_X, LS_Y, RS_X, RS_Y, L2, R2;
}
