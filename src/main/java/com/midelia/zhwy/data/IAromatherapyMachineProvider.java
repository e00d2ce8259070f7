package com.midelia.zhwy.data;

/**
 * Data provider of the aromatherapy machine screen. Nothing asks anything of it yet.
 */
public interface IAromatherapyMachineProvider {
}
