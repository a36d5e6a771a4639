/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.peldelia.returntrip.exception;

/**
 * 异常类
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
