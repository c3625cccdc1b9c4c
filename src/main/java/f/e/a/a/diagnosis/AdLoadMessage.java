package f.e.a.a.diagnosis;

/**
 * One ad load, as the diagnosis records it under its ad key.
 */
public class AdLoadMessage {
}
