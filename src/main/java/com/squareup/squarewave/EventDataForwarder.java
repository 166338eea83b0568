package com.squareup.squarewave;

import com.squareup.logging.SwipeEventLogger;
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.squarewave.gum.EventData;

import shadow.timber.log.Timber;

/**
 * Converts raw event data into a Signal and forwards it to the carrier-detect listener; all other
 * events are logged.
 */
public class EventDataForwarder implements EventDataListener {
    /**
     * Defines the interface by which external classes want to 'hook up' to the EventDataForwarder
     * class.
     */
    public interface OnCarrierDetectedListener {
        /**
         * Receives a detected signal.
         */
        void onCarrierDetect(Signal signal);
    }

    /**
     * The default listener, so forwarding always has a target; signals reaching it are only logged
     * at debug level.
     */
    private static final class NoOpCarrierDetectListener implements OnCarrierDetectedListener {
        @Override public void onCarrierDetect(Signal signal) {
            Timber.tag("EventDataForwarder").d("Ha, we got a signal from headset removal!");
        }
    }

    private final SwipeEventLogger logger;
    private OnCarrierDetectedListener listener;
    /**
     * Sample rate in Hz given to every Signal built here.
     */
    public static final int SAMPLE_RATE = 44100;

    public EventDataForwarder(SwipeEventLogger logger) {
        super();
        this.logger = logger;
        this.listener = new NoOpCarrierDetectListener();
    }

    public void setOnCarrierDetectedListener(OnCarrierDetectedListener listener) {
        // Passing null installs the no-op listener, so the field is never left null.
        if (listener == null) {
            this.listener = new NoOpCarrierDetectListener();
        } else {
            this.listener = listener;
        }
    }

    /**
     * Wraps signal-found events in a Signal and forwards them to the listener; logs all other
     * events.
     */
    @Override public void onReceiveEventData(EventData eventData) {
        if (listener == null) {
            return;
        }

        final ReaderCarrierDetectEvent.Builder readerCarrierDetectEventBuilder =
                new ReaderCarrierDetectEvent.Builder();
        readerCarrierDetectEventBuilder.carrier_detect_info = eventData.carrierDetectInfo;
        readerCarrierDetectEventBuilder.event = eventData.event;

        // Signal-found events are handed to the listener with their event builder attached, not
        // logged here.
        if (eventData.event == ReaderCarrierDetectEvent.Event.SIGNAL_FOUND) {
            Signal signal = new Signal(eventData.signal, SAMPLE_RATE, eventData.linkType,
                    readerCarrierDetectEventBuilder);
            listener.onCarrierDetect(signal);
        } else {
            // All other events are built and logged right away.
            logger.logReaderCarrierDetectEvent(readerCarrierDetectEventBuilder.build());
        }
    }
}
