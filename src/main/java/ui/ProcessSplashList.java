package ui;

/**
 * InfoMidlet makes one with each instance; nothing of it is called yet.
 */
public class ProcessSplashList
{
}
