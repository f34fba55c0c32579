package com.seldeno.app.data.api;

/**
 * The lineup channels under the name the playing-programme search uses.
 */
public class LineupData extends com.seldeno.app.data.LineupData {
}
