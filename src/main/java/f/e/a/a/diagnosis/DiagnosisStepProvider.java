/*
 * Contract for objects that can report the DiagnosisStep they stand for.
 */
package f.e.a.a.diagnosis;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;

public interface DiagnosisStepProvider {
    DiagnosisStep getStep();
}
