package com.lanrelix.http;

public final class R {
    private R() {
    }
}
