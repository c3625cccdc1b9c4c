package f.e.a.a.diagnosis;

/**
 * What the SDK was initialised with, as the diagnosis records it.
 */
public class InitMessage {
}
