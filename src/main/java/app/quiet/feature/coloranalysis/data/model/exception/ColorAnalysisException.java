/*
 * Checked exception holding only a message, with no cause passed to Exception.
 */
package app.quiet.feature.coloranalysis.data.model.exception;

public final class ColorAnalysisException extends Exception {
    public ColorAnalysisException(String message) {
        super(message);
    }
}
