package com.seldeno.app.data;

public class PlayingProgramData {
}
