#!/usr/bin/env python3
"""Stand-in for the PIN reminder e-mail server (POST email/android-notepad-app).

The app posts the JSON of its PinReminderModel: {"email": ..., "pin": ..., "token": ...}.
Each accepted request becomes an e-mail to that address with the new PIN, added to a local
outbox (an mbox file); nothing leaves this machine. A body without an e-mail address or a PIN
is refused with 400, any other path or method with 404.

    python3 stubs/servers/reminder_server.py [--port 8085] [--outbox target/outbox.mbox]

The first line printed names the address it listens on (port 0 takes a free one).
"""
import argparse
import email.message
import json
import mailbox
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PATH = "/email/android-notepad-app"


class Handler(BaseHTTPRequestHandler):
    outbox = None

    def do_POST(self):
        if not self.path.split("?")[0].endswith(PATH):
            return self.answer(404, {"error": "not found"})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.answer(400, {"error": "body is not JSON"})
        address, pin = body.get("email"), body.get("pin")
        if not address or not pin:
            return self.answer(400, {"error": "email and pin are required"})
        message = email.message.EmailMessage()
        message["From"] = "notepad@localhost"
        message["To"] = address
        message["Subject"] = "Your new notepad PIN"
        message.set_content("Your new PIN is %s. Use it to open your locked notes.\n" % pin)
        box = mailbox.mbox(self.outbox)
        box.lock()
        try:
            box.add(message)
            box.flush()
        finally:
            box.unlock()
            box.close()
        print("sent PIN to %s" % address, flush=True)
        self.answer(200, {"status": "sent"})

    def do_GET(self):
        self.answer(404, {"error": "not found"})

    def answer(self, status, payload):
        data = json.dumps(payload).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        sys.stderr.write("%s\n" % (format % args))


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8085)
    parser.add_argument("--outbox", default="outbox.mbox")
    args = parser.parse_args()
    Handler.outbox = args.outbox
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("listening on http://%s:%d/" % server.server_address[:2], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
