package ui;

/**
 * Made by InfoMidlet with each ticker request; nothing of it is called yet.
 */
public class ProcessSplashList
{
}
