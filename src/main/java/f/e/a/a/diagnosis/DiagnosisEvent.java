/*
 * Holds one diagnosis record. The step is fixed at construction; code, message and error are
 * public and stay null unless a factory or a caller sets them.
 */
package f.e.a.a.diagnosis;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;

/**
 * One diagnosis record: the step that failed, with the server's code and message or the exception.
 */
public class DiagnosisEvent implements DiagnosisStepProvider {
    public final DiagnosisStep step;
    public String code;
    public String message;
    public Throwable error;

    public DiagnosisEvent(DiagnosisStep step) {
        this.step = step;
    }

    public static DiagnosisEvent create(DiagnosisStep step) {
        return new DiagnosisEvent(step);
    }

    public static DiagnosisEvent create(DiagnosisStep step, String code, String message) {
        DiagnosisEvent event = new DiagnosisEvent(step);
        event.code = code;
        event.message = message;
        return event;
    }

    public static DiagnosisEvent create(DiagnosisStep step, Throwable error) {
        DiagnosisEvent event = new DiagnosisEvent(step);
        event.error = error;
        // The message is copied from the throwable once, here. error must not be null, and code
        // stays null in this form.
        event.message = error.getMessage();
        return event;
    }

    @Override
    public DiagnosisStep getStep() {
        return step;
    }
}
