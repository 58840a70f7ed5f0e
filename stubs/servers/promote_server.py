#!/usr/bin/env python3
"""Stand-in for the promote server (promote-btn.apps.example), which cannot be had.

GET /api/v1/apps/check-promote?package_name=P answers with the app promoted to P's users, as
promote-apps.json lists it ({"promoteAppPackageName": ..., "promoteAppGraphic": ...}), or {} when
none is listed. GET /images/NAME serves the placeholder graphics in images/.

    python3 stubs/servers/promote_server.py [--port 8765] [--data FILE]

It listens on 127.0.0.1 only (--port 0 takes a free port) and prints the address it serves.
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


def handler(promotions):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            if url.path == "/api/v1/apps/check-promote":
                package = parse_qs(url.query).get("package_name", [""])[0]
                self.reply(200, "application/json", json.dumps(promotions.get(package, {})).encode())
            elif url.path.startswith("/images/") and os.path.isfile(self.image(url.path)):
                with open(self.image(url.path), "rb") as image:
                    self.reply(200, "image/png", image.read())
            else:
                self.reply(404, "text/plain", b"not found")

        def image(self, path):
            return os.path.join(HERE, "images", os.path.basename(path))

        def reply(self, status, content_type, body):
            self.send_response(status)
            self.send_header("Content-Type", content_type)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    return Handler


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(HERE, "promote-apps.json"))
    args = parser.parse_args()
    with open(args.data) as data:
        promotions = json.load(data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), handler(promotions))
    print("promote server on http://127.0.0.1:%d/" % server.server_port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
