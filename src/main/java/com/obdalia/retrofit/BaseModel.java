/*
 * Two plain string fields that BaseTask fills on a failed reply; reply models can extend this so
 * Gson parses status and message along with their own fields.
 */
package com.obdalia.retrofit;

/**
 * Base of every reply model. A failed reply carries the HTTP status as text and the server's
 * message.
 */
public class BaseModel {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
